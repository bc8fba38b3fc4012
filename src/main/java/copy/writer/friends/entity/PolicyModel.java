/*
 * Public-field response shape whose nested Obj carries only the policy text, privContent.
 */
package copy.writer.friends.entity;

public class PolicyModel {

    public int code;
    public Obj obj;
    public String msg;

    public static class Obj {
        public String privContent;
    }



    public static final int SUCCESSCODE = 200, ERRORCODE = 0, USEREXISTCODE = 1;

}
