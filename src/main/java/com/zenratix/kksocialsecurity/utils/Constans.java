package com.zenratix.kksocialsecurity.utils;

import com.zenratix.kksocialsecurity.civil.bean.Socail_civil_Bean;

/**
 * Values shared between screens while the app runs.
 */
public class Constans {
    /** Token the civil-affairs service handed back. */
    public static String TOKEN;
    /** Last progress of the news web page, null before any. */
    public static Integer NES_PROGRESS;
    /** The civil-affairs record being shown. */
    public static Socail_civil_Bean recorduser;
}
