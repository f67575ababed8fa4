package com.zenratix.kksocialsecurity.custom;

/**
 * Callbacks of the emergency-contact step on the auth screen. Nothing in the app opens the
 * contact dialog itself; the screen implements ContactBtnClickListener and hands the picked
 * contact back through setOnNameAndPhone.
 */
public class EmerContactDialog {

    public interface ContactBtnClickListener {
        /**
         * Uploads the contact the user entered.
         */
        void btnClickListener(String name, String number);

        void finishPage();

        /**
         * Registers the listener that receives the picked contact ("", "" when none).
         */
        void openEmerContact(setOnNameAndPhone listener);
    }

    public interface setOnNameAndPhone {
        void onNameAndPhone(String name, String phone);
    }
}
