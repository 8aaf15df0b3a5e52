/*
 * Inflates, under Robolectric, each R.layout entry that DataBinderMapperImpl knows and checks
 * which binding class DataBindingUtil returns for it. The expected class name comes from
 * toBindingName. Wrong classes and inflation errors are collected into one list, so a single run
 * reports every broken layout. The number of mapped layouts is also fixed.
 */
package chat.friendsapp.qtalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Every layout that the app's mapper knows inflates through DataBindingUtil to its own binding. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    @BeforeClass
    public static void hosts() {
        AppTestSupport.backend();
    }

    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        // setup() creates, starts and resumes the activity, so the inflater gets a live activity
        // context.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        int mapped = 0;
        for (Field field : R.layout.class.getFields()) {
            // getLayoutId returns 0 for an unknown tag, so layouts without data binding are
            // skipped. For example, activity_chat is checked only if the mapper knows
            // "layout/activity_chat_0".
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") == 0) continue;
            mapped++;
            String expected = toBindingName(field.getName());
            try {
                // getInt(null) reads the static resource id. The FrameLayout supplies layout
                // params, while attachToParent false keeps the view detached.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), new FrameLayout(activity), false);
                // The instance must be the generated Impl class of the expected binding, e.g.
                // ActivityChatBindingImpl for activity_chat.
                if (!binding.getClass().getSimpleName().equals(expected + "Impl")) failures.add(field.getName() + " -> " + binding.getClass());
            } catch (RuntimeException | Error e) {
                failures.add(field.getName() + ": " + e);
            }
        }
        // Fixes how many layouts the mapper knows, so adding or dropping a bound layout fails here
        // until the number changes.
        assertEquals(94, mapped);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    private static String toBindingName(String layout) {
        StringBuilder name = new StringBuilder();
        // Capitalizes each underscore-separated part, so item_other_lang_layout becomes
        // ItemOtherLangLayout before "Binding" is appended.
        for (String part : layout.split("_")) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        return name.append("Binding").toString();
    }
}
