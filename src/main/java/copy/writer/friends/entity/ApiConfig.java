package copy.writer.friends.entity;

public class ApiConfig {
    /**
     * Endpoint paths below are appended to this base, so they must not start with a slash.
     * The system property api.baseUrl points it at another server, such as a stand-in on this machine.
     */
    public static final String baseUrl = System.getProperty("api.baseUrl", "http://203.0.113.10/m/");
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicyInfo = "api/getPolicyInfo";


}
