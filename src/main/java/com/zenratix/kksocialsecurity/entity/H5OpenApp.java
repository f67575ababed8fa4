/*
 * Holds a push type and a URL passed to the constructor, readable only through the package-private
 * fields or toString.
 */
package com.zenratix.kksocialsecurity.entity;

public class H5OpenApp {

    String push_type;
    String url;

    public H5OpenApp(String push_type, String url) {
        this.push_type = push_type;
        this.url = url;
    }

    @Override
    public String toString() {
        return "H5OpenApp{" +
                "push_type='" + push_type + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
