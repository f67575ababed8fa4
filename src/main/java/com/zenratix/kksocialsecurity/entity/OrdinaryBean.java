/*
 * Result holder that pairs an int state with a text description and an untyped result object,
 * using hand-written accessors and a toString.
 */
package com.zenratix.kksocialsecurity.entity;

public class OrdinaryBean {
    private int state;
    private String describe;
    /**
     * Typed as Object, so callers must cast the value they read back.
     */
    private Object result;

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The accessor pair is named Descript while the field is describe.
     */
    public void setDescript(String describe) {
        this.describe = describe;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public int getState() {
        return state;
    }

    public String getDescript() {
        return describe;
    }

    public Object getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Both describe and result are concatenated directly, so a null value prints as null.
        return "OrdinaryBean{" +
                "state=" + state +
                ", describe='" + describe + '\'' +
                ", result=" + result +
                '}';
    }
}
