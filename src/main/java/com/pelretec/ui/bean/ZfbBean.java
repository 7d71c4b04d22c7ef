package com.pelretec.ui.bean;

import java.util.Map;

// 支付宝 PayTask.payV2 返回的结果 (resultStatus, result, memo)
public class ZfbBean {
    private String status;
    private String result;

    /**
     * A null map leaves both fields null. memo and any other keys are ignored.
     */
    public ZfbBean(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Keys are read by exact name, so a missing key also gives null.
        status = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}
