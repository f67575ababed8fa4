/*
 * Checks that VerifyID.IDCardValidate returns "0" for a valid 18-character number with either case
 * of X as the check digit, and something other than "0" for a wrong check digit, date, area code
 * or length.
 */
package com.zenratix.kksocialsecurity.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class VerifyIDTest {

    @Test
    public void validNumberGivesZero_badCheckDigitDateOrAreaGiveAMessage() throws Exception {
        assertEquals("0", VerifyID.IDCardValidate("11010519491231002X"));
        assertEquals("0", VerifyID.IDCardValidate("11010519491231002x"));
        assertNotEquals("0", VerifyID.IDCardValidate("110105194912310021")); // wrong check digit
        assertNotEquals("0", VerifyID.IDCardValidate("110105194902301234")); // 30 February
        assertNotEquals("0", VerifyID.IDCardValidate("991105194912310021")); // no such province
        assertNotEquals("0", VerifyID.IDCardValidate("1101051949"));
    }
}
