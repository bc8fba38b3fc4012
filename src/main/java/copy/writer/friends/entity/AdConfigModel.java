/*
 * Holds a parsed config response: a numeric code, a message, two int flags and a string-to-string
 * map, each reached through a plain getter and setter with no checks.
 */
package copy.writer.friends.entity;

import java.util.Map;

public class AdConfigModel {

    private int code;
    private String msg;
    private int closeAd;
    private int vacation;

    private Map<String, String> obj;


    public int getCloseAd() {
        return closeAd;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

    /**
     * Named values to compare against code; the same three names and values also appear in
     * PolicyModel.
     */
    public static final int SUCCESSCODE = 200, ERRORCODE = 0, USEREXISTCODE = 1;

}
