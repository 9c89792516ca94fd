package app.messages;

import static app.ui.visit.CareHomeApp.waitUntil;

import android.app.Fragment;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.visit.CareHomeApp;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.data.models.Message;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetMessagesAction;
import se.dravavia.tesapp.tesrest.model.generaldata.MessageDto;

/**
 * Messages: Erik taps the message icon in the toolbar of his start screen, opens his
 * department's message from the list and the server then has it as read by him.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageScreenTest {
    private CareHomeApp app;

    @Before
    public void setUp() throws IOException {
        app = new CareHomeApp().logIn(CareHomeApp.ERIK, CareHomeApp.ERIK_PASSWORD);
    }

    @After
    public void tearDown() {
        app.close();
    }

    private boolean readOnServer(String messageId) {
        List<MessageDto> messages = CareHomeApp.ask(() -> {
            GetMessagesAction action = new GetMessagesAction();
            action.setFromDate(new Date(0));
            return action;
        });
        return messages.stream().anyMatch(message -> messageId.equals(message.guid) && message.read);
    }

    @Test
    public void openingAMessageMarksItReadOnTheServer() {
        MainActivity main = app.started(MainActivity.class).get();
        main.messageItem.getActionView().performClick();
        Fragment[] screen = new Fragment[1];
        waitUntil(() -> (screen[0] = main.getFragmentManager().findFragmentById(R.id.fragment_container)) instanceof MessageListFragment
                && screen[0].getView() != null);

        CareHomeApp.tapRow(screen[0].getView().findViewById(R.id.list), item -> "M-301".equals(((Message) item).getId()));

        waitUntil(() -> readOnServer("M-301"));
    }
}
