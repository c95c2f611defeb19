package com.norteren.noobmoney.entity;

/**
 * Answer of the account cancellation (注销) request.
 */
public class CancellationEntity {

    private String code;
    private String rinfo;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }
}
