/*
 * LitePal-persisted record whose nine attributes are all public strings.
 */
package copy.writer.friends.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String title, biaoqian, renqi, huamian, score, yunyingshang, type, image, sysId;
}
