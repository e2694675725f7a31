/*
 * Serializable data for the channel page, reusing HomeBean's ZfPublicClass category items and
 * AlbumsData albums, each read through a getter.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*********************************************************************
 * @ProjectName: zfand
 * @Package: com.fenlanex.zfand.beans
 * @ClassName: ChannelBean
 * @Description: 专业精选页的bean
 *********************************************************************/
public class ChannelBean implements Serializable {

    /**
     * Both lists start empty, so the getters return an empty list rather than null when nothing
     * has filled them.
     */
    private List<HomeBean.ZfPublicClass> cats = new ArrayList<>();
    private List<HomeBean.AlbumsData> albums = new ArrayList<>();

    public List<HomeBean.ZfPublicClass> getCats() {
        return cats;
    }

    public List<HomeBean.AlbumsData> getAlbums() {
        return albums;
    }

    @Override
    public String toString() {
        return "ChannelBean{" +
                "cats=" + cats +
                ", albums=" + albums +
                '}';
    }

}
