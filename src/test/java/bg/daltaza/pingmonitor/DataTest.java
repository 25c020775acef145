/*
 * Checks that Data matches stored entries by the whole host name and drops spaces around
 * descriptions. Entries sit back to back in data.txt as host__and__description__split__this. and
 * are read back raw through TestSupport.stored.
 */
package bg.daltaza.pingmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    @Test
    public void entriesAreMatchedWholeAndWithoutTheirSurroundingSpaces() {
        Context context = RuntimeEnvironment.getApplication();
        Data data = new Data();
        assertTrue(data.getData(context, "data.txt").isEmpty());
        data.setData(context, "alocalhost__and__", "description__split__this.", "data.txt");
        // The description " office " is stored as office, which is why the replaceData call below,
        // written with office, finds this entry.
        data.setData(context, "localhost__and__", " office __split__this.", "data.txt");

        // Removing localhost with (description) must leave alocalhost alone. The localhost entry,
        // whose description is office, also survives, as the replacement that follows shows.
        data.removeHost(context, "data.txt", "localhost", "(description)");
        data.replaceData(context, "localhost__and__office__split__this.", "127.0.0.1__and__lab__split__this.", "data.txt");
        assertEquals("alocalhost__and__description__split__this.127.0.0.1__and__lab__split__this.", TestSupport.stored());

        data.removeHost(context, "data.txt", "alocalhost", "(description)");
        assertEquals("127.0.0.1__and__lab__split__this.", TestSupport.stored());
    }
}
