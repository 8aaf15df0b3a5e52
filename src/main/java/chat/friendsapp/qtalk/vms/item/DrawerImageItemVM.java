/*
 * Backs a drawer row that previews up to four images from one ImageFile. Each slot has a
 * visibility flag and a URL getter that both test the image count, so the layout shows only as
 * many slots as there are images. A missing file or image list hides every slot and yields empty
 * URLs.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.fragment.app.Fragment;

import chat.friendsapp.qtalk.model.ImageFile;
import chat.friendsapp.qtalk.vms.FragmentVM;

public class DrawerImageItemVM extends FragmentVM {
    private ImageFile data;

    public DrawerImageItemVM(Fragment context, @Nullable Bundle savedInstanceState, ImageFile data) {
        super(context, savedInstanceState);
        this.data = data;
    }

    /**
     * Each flag n is true only when the list holds more than n - 1 images; for 3 images the first
     * three are true and the fourth is false.
     */
    @Bindable
    public boolean isFirstImage() {
        if (data != null && data.getImages() != null && data.getImages().size() != 0) {
            return true;
        }
        return false;
    }

    @Bindable
    public boolean isSecondImage() {
        if (data != null && data.getImages() != null && data.getImages().size() != 0 && data.getImages().size() > 1) {
            return true;
        }
        return false;
    }

    @Bindable
    public boolean isThirdImage() {
        if (data != null && data.getImages() != null && data.getImages().size() != 0 && data.getImages().size() > 2) {
            return true;
        }
        return false;
    }

    @Bindable
    public boolean isFourthImage() {
        if (data != null && data.getImages() != null && data.getImages().size() != 0 && data.getImages().size() > 3) {
            return true;
        }
        return false;
    }

    /**
     * Slot URLs read indexes 0 to 3 behind the same count checks as their flags, so a hidden slot
     * returns "" instead of throwing IndexOutOfBoundsException; a shown slot returns getUrl as is,
     * which may be null.
     */
    @Bindable
    public String getFirstImageUrl() {
        if (data != null && data.getImages() != null && data.getImages().size() != 0) {
            return data.getImages().get(0).getUrl();
        }
        return "";
    }

    @Bindable
    public String getSecondImageUrl() {
        if (data != null && data.getImages() != null && data.getImages().size() != 0 && data.getImages().size() > 1) {
            return data.getImages().get(1).getUrl();
        }
        return "";
    }

    @Bindable
    public String getThirdImageUrl() {
        if (data != null && data.getImages() != null && data.getImages().size() != 0 && data.getImages().size() > 2) {
            return data.getImages().get(2).getUrl();
        }
        return "";
    }

    @Bindable
    public String getFourthImageUrl() {
        if (data != null && data.getImages() != null && data.getImages().size() != 0 && data.getImages().size() > 3) {
            return data.getImages().get(3).getUrl();
        }
        return "";
    }
}
