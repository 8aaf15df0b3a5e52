package chat.friendsapp.qtalk.model;

/**
 * One hour of the day in the chat freezing schedule; flag marks it as selected.
 */
public class TimeObject implements BaseModel {
    int number;
    boolean flag;

    public TimeObject(int number, boolean flag) {
        this.number = number;
        this.flag = flag;
    }

    public int getNumber() {
        return number;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
