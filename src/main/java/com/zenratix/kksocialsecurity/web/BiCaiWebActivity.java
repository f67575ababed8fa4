package com.zenratix.kksocialsecurity.web;

/**
 * Partner bank pages under a title bar: SimpleWebActivity's page with its extras
 * ("titlebarName", "url").
 */
public class BiCaiWebActivity extends SimpleWebActivity {
}
