package com.zenratix.kksocialsecurity.piggybank.service_provides.bean;

import lombok.Data;

@Data
public class NewProviderUpFileBean {

    private int state;
    private String describe;
    private Object result;
}
