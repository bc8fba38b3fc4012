/*
 * Card data for a titled item with a description, an image link and text content, stored through
 * LitePal because it extends LitePalSupport. Fields are public and also reachable through getters,
 * while the setters return this so values can be chained, as in new
 * DataModel().setTitle(t).setContent(c). getData supplies a fixed set of category cards.
 */
package copy.writer.friends.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable {
    public String title;
    public String miaoshu;
    public String image;
    public String content;

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public String getTitle() {
        return title;
    }

    /**
     * No-argument constructor, which LitePal needs to build objects from rows read back from the
     * database.
     */
    public DataModel() {

    }

    public DataModel(String title, String image) {
        this.title = title;
        this.image = image;
    }

    /**
     * Builds a new list on every call with nine entries, each given only a title and an image
     * link, so miaoshu and content stay null; this method does not save the list to the database.
     */
    public static List<DataModel> getData() {
        List<DataModel> list = new ArrayList<>();
        list.add(new DataModel("游戏", "https://img2.baidu.com/it/u=664358602,1197040214&fm=253&fmt=auto&app=120&f=JPEG?w=1280&h=800"));
        list.add(new DataModel("科幻", "https://n.sinaimg.cn/sinacn10117/384/w1920h864/20191211/c82c-ikrsesr6290991.jpg"));
        list.add(new DataModel("美女", "https://img1.baidu.com/it/u=4252663766,1831693109&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=650"));
        list.add(new DataModel("风景", "https://up.enterdesk.com/edpic_source/e7/b2/07/e7b2078ac7cbfe6b5058c96661d9b09f.jpg"));
        list.add(new DataModel("体育", "https://img1.baidu.com/it/u=3522467747,1564548331&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889"));
        list.add(new DataModel("动物", "https://img2.baidu.com/it/u=2340200911,3050389764&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=313"));
        list.add(new DataModel("小清新", "https://img0.baidu.com/it/u=3073156513,1574264673&fm=253&fmt=auto&app=138&f=JPEG?w=801&h=500"));
        list.add(new DataModel("明星", "https://img1.baidu.com/it/u=2966206607,1834894237&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=750"));
        list.add(new DataModel("汽车", "https://img1.baidu.com/it/u=1461995993,514468311&fm=253&fmt=auto&app=120&f=JPEG?w=1422&h=800"));
        return list;
    }

    public DataModel setContent(String content) {
        this.content = content;
        return this;
    }



    public DataModel setImage(String image) {
        this.image = image;
        return this;
    }

    public DataModel setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
        return this;
    }


    public DataModel setTitle(String title) {
        this.title = title;
        return this;
    }


}
