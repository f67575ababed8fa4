package com.zenratix.kksocialsecurity.web;

/**
 * White-themed page container with a title bar (no login needed): SimpleWebActivity's page with
 * its extras ("titlebarName", "url").
 */
public class CommonWhiteWebActivity extends SimpleWebActivity {
}
