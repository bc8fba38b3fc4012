package copy.writer.friends.entity;

import copy.writer.friends.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A category button of a grid. Img is loaded through Glide and image set as a resource; both hold
 * the same picture.
 */
public class BtnModel {
    public String title;
    public int img, image;

    public BtnModel(String title, int picture) {
        this.title = title;
        this.img = picture;
        this.image = picture;
    }

    /**
     * The home grid; position i opens MoreActivity with type i.
     */
    public static List<BtnModel> getData() {
        List<BtnModel> list = new ArrayList<>();
        list.add(new BtnModel("个性文案", R.mipmap.btn_1));
        list.add(new BtnModel("情感文案", R.mipmap.btn_2));
        list.add(new BtnModel("旅行文案", R.mipmap.btn_3));
        return list;
    }

    /**
     * Tab2's grid; position i opens MoreActivity1 with type i.
     */
    public static List<BtnModel> getData2() {
        List<BtnModel> list = new ArrayList<>();
        list.add(new BtnModel("文案早安", R.mipmap.btn_1));
        list.add(new BtnModel("文案晚安", R.mipmap.btn_2));
        list.add(new BtnModel("文案正能量", R.mipmap.btn_3));
        list.add(new BtnModel("文案文艺", R.mipmap.btn_4));
        list.add(new BtnModel("文案搞笑", R.mipmap.btn_5));
        list.add(new BtnModel("文案唯美", R.mipmap.btn_6));
        list.add(new BtnModel("文案伤感", R.mipmap.btn_7));
        list.add(new BtnModel("文案俏皮", R.mipmap.btn_8));
        return list;
    }
}
