/*
 * Checks the civil-affairs input helpers. An ID number typed into a field bound to
 * IdCardTextWatcher is shown in groups, read back by OtherUtils without the spaces and accepted,
 * while a wrong check character or a wrong length is refused. Phone numbers are tested on length
 * and second digit, and null or blank text counts as empty.
 */
package com.zenratix.kksocialsecurity.civil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.zenratix.kksocialsecurity.allowance.IdCardTextWatcher;
import com.zenratix.kksocialsecurity.civil.utils.OtherUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CivilOtherUtilsTest {

    @Test
    public void idNumberTypedInGroupsIsReadWithoutSpacesAndChecked() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        IdCardTextWatcher.bind(edit);
        edit.setText("11010519491231002X");
        // The watcher splits the eighteen characters 6, 8 and 4, so the field holds two spaces
        // that getEdittext has to drop.
        assertEquals("110105 19491231 002X", edit.getText().toString());
        String id = OtherUtils.getEdittext(edit);
        assertEquals("11010519491231002X", id);
        assertTrue(OtherUtils.getInvalidId(id));
    }

    @Test
    public void wrongCheckCharacterOrLengthIsRefused() {
        // Same first seventeen characters as the accepted number, with only the last one changed
        // from X to 1.
        assertFalse(OtherUtils.getInvalidId("110105194912310021"));
        assertFalse(OtherUtils.getInvalidId("1101051949123100"));
    }

    @Test
    public void phoneMustBeElevenDigitsStartingWith1And3To9() {
        assertTrue(OtherUtils.isChinaPhoneLegal("13812345678"));
        assertFalse(OtherUtils.isChinaPhoneLegal("12812345678"));
        assertFalse(OtherUtils.isChinaPhoneLegal("1381234567"));
    }

    @Test
    public void blankTextAndNullAreEmpty() {
        assertTrue(OtherUtils.isEmpty(null));
        assertTrue(OtherUtils.isEmpty("  "));
        assertFalse(OtherUtils.isEmpty("a"));
    }
}
