/*
 * Models an album as an AlbumData with id, picture, title, slogan, link, background color and a
 * list of TbGoodsBean products, plus an int isCollect flag. The album and its product list start
 * as an empty AlbumData and an empty list, so getAlbum().getProducts() can be iterated without
 * null checks as long as nothing sets them to null.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TbAlbumBean implements Serializable {

    private AlbumData album = new AlbumData();

    /**
     * Stored as an int rather than a boolean and starts at 0, matching the type of isCollect in
     * TbGoodsDetailBean.
     */
    private int isCollect = 0;

    public static class AlbumData implements Serializable{
        private String id = "";
        private String pic = "";
        private String title = "";
        private String slogan = "";
        private String url = "";
        private String bgcolor = "";


        private List<TbGoodsBean> products = new ArrayList<>();

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public String getSlogan() {
            return slogan;
        }

        /**
         * Returns the live list, so adding to it or clearing it changes the album itself.
         */
        public List<TbGoodsBean> getProducts() {
            return products;
        }

        @Override
        public String toString() {
            // Uses the prefix TbAlbumBean rather than AlbumData and leaves out slogan and bgcolor,
            // so a printed outer bean shows the TbAlbumBean prefix twice.
            return "TbAlbumBean{" +
                    "id='" + id + '\'' +
                    ", pic='" + pic + '\'' +
                    ", title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    ", products=" + products +
                    '}';
        }
    }

    public AlbumData getAlbum() {
        return album;
    }

    public int getIsCollect() {
        return isCollect;
    }

    @Override
    public String toString() {
        return "TbAlbumBean{" +
                "album=" + album +
                ", isCollect=" + isCollect +
                '}';
    }


}
