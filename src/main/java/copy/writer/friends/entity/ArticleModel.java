/*
 * Serializable record of an article's title, description, image and link; the three-argument
 * constructor leaves des null, so readers must allow for a missing description.
 */
package copy.writer.friends.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String title, des, img1, url;

    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }

    public ArticleModel(String title, String des, String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }
}
