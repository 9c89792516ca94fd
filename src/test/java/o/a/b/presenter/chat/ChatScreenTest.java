package o.a.b.presenter.chat;

import static app.ui.visit.CareHomeApp.waitUntil;

import android.app.Fragment;
import android.widget.EditText;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.colleagues.ui.ColleagueListItem;
import app.ui.visit.CareHomeApp;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetChatMessageAction;
import se.dravavia.tesapp.tesrest.model.generaldata.ChatMessageDto;

/**
 * Chat with a colleague: Erik taps Anna among his colleagues in the side menu of his start
 * screen, writes to her on the chat screen and the server keeps the message for her.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    private static final String ERIK_ID = "P1002";
    private static final String ANNA_ID = "P1001";
    private CareHomeApp app;

    @Before
    public void setUp() throws IOException {
        app = new CareHomeApp().logIn(CareHomeApp.ERIK, CareHomeApp.ERIK_PASSWORD);
    }

    @After
    public void tearDown() {
        app.close();
    }

    private boolean serverHasSent(String body) {
        List<ChatMessageDto> chat = CareHomeApp.ask(() -> {
            GetChatMessageAction action = new GetChatMessageAction();
            action.setUserId(ERIK_ID);
            action.setColleagueId(ANNA_ID);
            return action;
        });
        return chat.stream().anyMatch(message -> ANNA_ID.equals(message.toPersonnelId) && body.equals(message.messageBody));
    }

    @Test
    public void messageWrittenToAColleagueReachesTheServer() {
        MainActivity main = app.started(MainActivity.class).get();
        Fragment colleagues = CareHomeApp.openFromDrawer(main, R.string.my_colleagues);
        CareHomeApp.tapRow(colleagues.getView().findViewById(R.id.list), item -> "Anna Berg".equals(((ColleagueListItem) item).name));
        Fragment[] chat = new Fragment[1];
        waitUntil(() -> (chat[0] = main.getFragmentManager().findFragmentById(R.id.fragment_container)) instanceof ChatFragment
                && chat[0].getView() != null);

        ((EditText) chat[0].getView().findViewById(R.id.edit_chat)).setText("Kommer om fem minuter");
        chat[0].getView().findViewById(R.id.iv_send_chat).performClick();

        waitUntil(() -> serverHasSent("Kommer om fem minuter"));
    }
}
