package chat.friendsapp.qtalk.model;

/**
 * Day separator row in a message list; date is already formatted for display.
 */
public class DateLine implements BaseModel {
    String date;

    public DateLine(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
