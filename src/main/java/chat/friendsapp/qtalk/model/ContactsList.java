package chat.friendsapp.qtalk.model;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * The phone numbers of the device's contacts, read through the activity's ContentResolver. The
 * caller must hold READ_CONTACTS.
 */
public class ContactsList {
    private FragmentActivity activity;

    public ContactsList(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * One entry per stored phone number; a contact with several numbers gives several entries.
     */
    public ArrayList<Member> getMemberList() {
        ArrayList<Member> members = new ArrayList<>();
        ContentResolver resolver = activity.getContentResolver();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
        if (cursor == null) {
            return members;
        }
        try {
            while (cursor.moveToNext()) {
                String number = cursor.getString(0);
                if (number == null || number.isEmpty()) {
                    continue;
                }
                members.add(new Member(number));
            }
        } finally {
            cursor.close();
        }
        return members;
    }

    public static class Member {
        private String mobilePhone;

        public Member(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }
    }
}
