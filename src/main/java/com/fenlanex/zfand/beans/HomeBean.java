/*
 * Data holder for the home tab: promotional lists, categories, albums of products, version,
 * red-packet and pid data, each exposed through a getter with no setters. Nested types model the
 * list items; ZfPublicClass serves adverts, icons, banners, prodCats and cats alike, and
 * ChannelBean reuses it and AlbumsData. List and object fields start as empty lists or new
 * instances so callers get non-null containers when nothing fills them, except version, which
 * starts null.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*********************************************************************
 * @ProjectName: zfand
 * @Package: com.fenlanex.zfand.beans
 * @ClassName: HomeBean
 * @Description: 首页tab信息
 *********************************************************************/
public class HomeBean implements Serializable {

    private MakeMoneyBean fincl = new MakeMoneyBean();
    private List<TbAlbumBean> exshops = new ArrayList<>();
    /**
     * Four lists share the ZfPublicClass item type, so adverts, icons, banners and product
     * categories are read through the same getters.
     */
    private List<ZfPublicClass> adverts = new ArrayList<>();
    private List<ZfPublicClass> icons = new ArrayList<>();
    private List<ZfPublicClass> banners = new ArrayList<>();
    private List<ZfPublicClass> prodCats = new ArrayList<>();
    /**
     * Read through getCates and printed as "cates" by toString, although the field itself is named
     * cats.
     */
    private List<ZfPublicClass> cats = new ArrayList<>();
    private List<AlbumsData> albums = new ArrayList<>();
    /**
     * Unlike the other fields this starts null, so getVersion returns null until a value is set
     * and callers must check before reading it.
     */
    private VersionData version = null;
    /**
     * HongBao and PidData instances exist by default, but their own fields start null.
     */
    private HongBao hongbaos = new HongBao();
    private PidData pid = new PidData();

    public MakeMoneyBean getFincl() {
        return fincl;
    }

    public List<TbAlbumBean> getExshops() {
        return exshops;
    }

    public List<ZfPublicClass> getAdverts() {
        return adverts;
    }

    public List<ZfPublicClass> getIcons() {
        return icons;
    }

    public List<ZfPublicClass> getBanners() {
        return banners;
    }

    public List<ZfPublicClass> getProdCats() {
        return prodCats;
    }

    public List<ZfPublicClass> getCates() {
        return cats;
    }

    public List<AlbumsData> getAlbums() {
        return albums;
    }

    public VersionData getVersion() {
        return version;
    }

    public HongBao getHongbaos() {
        return hongbaos;
    }

    public PidData getPid() {
        return pid;
    }

    /**
     * Prints every field, relying on the nested beans' and list items' own toString for their
     * parts.
     */
    @Override
    public String toString() {
        return "HomeBean{" +
                "fincl=" + fincl +
                ", exshops=" + exshops +
                ", adverts=" + adverts +
                ", icons=" + icons +
                ", banners=" + banners +
                ", prodCats=" + prodCats +
                ", cates=" + cats +
                ", albums=" + albums +
                ", version=" + version +
                ", hongbaos=" + hongbaos +
                ", pid=" + pid +
                '}';
    }


    /**
     * An album with id, picture, title and its products; every string starts as "" and the
     * products list starts empty rather than null.
     */
    public static class AlbumsData implements Serializable {

        private String id = "";
        private String pic = "";
        private String title = "";
        private List<ProductsData> products = new ArrayList<>();

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public List<ProductsData> getProducts() {
            return products;
        }

        /**
         * Includes the whole products list, so the output grows with each product's own toString.
         */
        @Override
        public String toString() {
            return "AlbumsData{" +
                    "id='" + id + '\'' +
                    ", pic='" + pic + '\'' +
                    ", title='" + title + '\'' +
                    ", products=" + products +
                    '}';
        }
    }


    /**
     * One product entry; all string fields have defaults, so no getter here returns null for a
     * bean that was never filled.
     */
    public static class ProductsData implements Serializable {

        private String title = "";
        private String pic = "";
        private String spic = "";
        private String id = "";
        private String categoryName = "";
        private String pid = "";
        private String optName = "";
        private String mallName = "";
        private String mobileUrl = "";
        private String mobileShortUrl = "";
        private String weAppWebViewShortUrl = "";
        private String weAppWebViewUrl = "";
        private String urlScheme = "";
        /**
         * income is a string defaulting to "", while the other money-like values below are doubles
         * defaulting to 0.
         */
        private String income = "";
        /**
         * Sold counts keep the text received and default to "0"; they are not parsed to numbers
         * here.
         */
        private String soldQuantity = "0";
        private String biz30day = "0";
        /**
         * coupon and expire are ints that stay 0 for a product without them.
         */
        private int coupon = 0;
        private int expire = 0;
        /**
         * Coupon start and end times are plain strings, so any date handling must parse them
         * first.
         */
        private String couponEndTime = "";
        private String couponStartTime = "";
        /**
         * annual, price, shareDeposit, vipDeposit and fee are doubles, so values such as 19.9 may
         * not print with exactly two decimals.
         */
        private double annual = 0;
        private double price = 0;
        private double shareDeposit = 0;
        private double vipDeposit = 0;
        private double fee = 0;

        public String getIncome() {
            return income;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getSpic() {
            return spic;
        }

        public String getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getPid() {
            return pid;
        }

        public String getOptName() {
            return optName;
        }

        public String getMallName() {
            return mallName;
        }

        public String getMobileUrl() {
            return mobileUrl;
        }

        public String getMobileShortUrl() {
            return mobileShortUrl;
        }

        public String getWeAppWebViewShortUrl() {
            return weAppWebViewShortUrl;
        }

        public String getWeAppWebViewUrl() {
            return weAppWebViewUrl;
        }

        public String getUrlScheme() {
            return urlScheme;
        }

        public String getSoldQuantity() {
            return soldQuantity;
        }

        public String getBiz30day() {
            return biz30day;
        }

        public int getCoupon() {
            return coupon;
        }

        public int getExpire() {
            return expire;
        }

        public double getAnnual() {
            return annual;
        }

        public double getPrice() {
            return price;
        }

        public double getShareDeposit() {
            return shareDeposit;
        }

        public double getVipDeposit() {
            return vipDeposit;
        }

        public double getFee() {
            return fee;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public String getCouponStartTime() {
            return couponStartTime;
        }

        @Override
        public String toString() {
            return "ProductsData{" +
                    "title='" + title + '\'' +
                    ", pic='" + pic + '\'' +
                    ", spic='" + spic + '\'' +
                    ", id='" + id + '\'' +
                    ", categoryName='" + categoryName + '\'' +
                    ", pid='" + pid + '\'' +
                    ", optName='" + optName + '\'' +
                    ", mallName='" + mallName + '\'' +
                    ", mobileUrl='" + mobileUrl + '\'' +
                    ", mobileShortUrl='" + mobileShortUrl + '\'' +
                    ", weAppWebViewShortUrl='" + weAppWebViewShortUrl + '\'' +
                    ", weAppWebViewUrl='" + weAppWebViewUrl + '\'' +
                    ", urlScheme='" + urlScheme + '\'' +
                    ", soldQuantity='" + soldQuantity + '\'' +
                    ", biz30day='" + biz30day + '\'' +
                    ", coupon=" + coupon +
                    ", expire=" + expire +
                    ", couponEndTime=" + couponEndTime +
                    ", couponStartTime=" + couponStartTime +
                    ", annual=" + annual +
                    ", price=" + price +
                    ", shareDeposit=" + shareDeposit +
                    ", vipDeposit=" + vipDeposit +
                    ", fee=" + fee +
                    '}';
        }
    }

    /**
     * Version info; forced is a string rather than a boolean, so checks on it compare text.
     */
    public static class VersionData implements Serializable {

        private String version = "";
        private String text = "";
        private String url = "";
        private String forced = "";

        public String getVersion() {
            return version;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public String getForced() {
            return forced;
        }

        @Override
        public String toString() {
            return "VersionData{" +
                    "version='" + version + '\'' +
                    ", text='" + text + '\'' +
                    ", url='" + url + '\'' +
                    ", forced='" + forced + '\'' +
                    '}';
        }
    }

    /**
     * Holds a single tbkpid string with no default, so getTbkpid returns null when unset.
     */
    public static class PidData implements Serializable {

        private String tbkpid;

        public String getTbkpid() {
            return tbkpid;
        }

        @Override
        public String toString() {
            return "PidData{" +
                    "tbkpid='" + tbkpid + '\'' +
                    '}';
        }
    }


    /**
     * Both fields start null, xzchb as a string and xzcyqrhb as a list of Integer values, so
     * getXzcyqrhb can return null rather than an empty list.
     */
    public static class HongBao implements Serializable {

        private String xzchb;

        private List<Integer> xzcyqrhb;


        public List<Integer> getXzcyqrhb() {
            return xzcyqrhb;
        }

        public String getXzchb() {
            return xzchb;
        }

        @Override
        public String toString() {
            return "HongBao{" +
                    "xzchb='" + xzchb + '\'' + "xzcyqrhb='" + xzcyqrhb + '\'' +
                    '}';
        }
    }


    /**
     * Generic item shared by several home lists; string fields have no defaults and read as null
     * when absent, while action and value are ints defaulting to 0.
     */
    public static class ZfPublicClass implements Serializable {

        private int action;
        private String args;
        private String image;
        private String logo;
        private String params;
        private String path;
        /**
         * path, path_and and path_h5 are three separate string fields, each read through its own
         * getter, and none falls back to another.
         */
        private String path_and;
        private String path_h5;
        private String platform;
        private String site;
        private String status;
        private String subTitle;
        private String text;
        private String title;
        private String url;
        private int value;


        public int getAction() {
            return action;
        }

        public String getArgs() {
            return args;
        }

        public String getSite() {
            return site;
        }

        public String getStatus() {
            return status;
        }

        public String getPath() {
            return path;
        }

        public String getLogo() {
            return logo;
        }

        public String getImage() {
            return image;
        }

        public String getParams() {
            return params;
        }

        public String getPath_and() {
            return path_and;
        }

        public String getPath_h5() {
            return path_h5;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public String getPlatform() {
            return platform;
        }

        public int getValue() {
            return value;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public String toString() {
            return "ZfPublicClass{" +
                    "action=" + action +
                    ", args='" + args + '\'' +
                    ", site='" + site + '\'' +
                    ", status='" + status + '\'' +
                    ", path='" + path + '\'' +
                    ", logo='" + logo + '\'' +
                    ", image='" + image + '\'' +
                    ", params='" + params + '\'' +
                    ", path_and='" + path_and + '\'' +
                    ", path_h5='" + path_h5 + '\'' +
                    ", text='" + text + '\'' +
                    ", url='" + url + '\'' +
                    ", platform='" + platform + '\'' +
                    ", value=" + value +
                    ", subTitle='" + subTitle + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
}
