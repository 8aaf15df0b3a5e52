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
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor == null) {
            return members;
        }
        try {
            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            while (cursor.moveToNext()) {
                String number = numberIndex < 0 ? null : cursor.getString(numberIndex);
                if (number == null || number.isEmpty()) {
                    continue;
                }
                String name = nameIndex < 0 ? null : cursor.getString(nameIndex);
                members.add(new Member(name, number));
            }
        } finally {
            cursor.close();
        }
        return members;
    }

    public static class Member {
        private String name;
        private String mobilePhone;

        public Member(String name, String mobilePhone) {
            this.name = name;
            this.mobilePhone = mobilePhone;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }
    }
}
