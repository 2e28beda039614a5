package market.huashang.com.huashanghui.utils;

/**
 * The string PayTask.pay returns, in the form resultStatus={9000};memo={...};result={...}.
 */
public class AlipayResult {
    private static final String STATUS_KEY = "resultStatus={";

    private final String rawResult;
    private String resultStatus;

    public AlipayResult(String rawResult) {
        this.rawResult = rawResult;
    }

    /**
     * Reads the status code; it stays null when the raw string has none.
     */
    public void parseResult() {
        resultStatus = null;
        if (rawResult == null) return;
        int start = rawResult.indexOf(STATUS_KEY);
        if (start < 0) return;
        start += STATUS_KEY.length();
        int end = rawResult.indexOf('}', start);
        if (end >= start) {
            resultStatus = rawResult.substring(start, end);
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
