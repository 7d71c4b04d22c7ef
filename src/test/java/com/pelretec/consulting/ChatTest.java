/*
 * Tests the consulting tab and the chat screen against the test server and the chat SDK's client.
 * Helpers open conversations from the home screen or straight by id, find message rows by their
 * text, press the input's send button and send as another user through the server's HTTP chat API.
 * Results are checked in the views, in the server store's messages and groups, and in the intents
 * the screens start. Between users, a test logs the client out before opening the home screen of
 * the next phone number.
 */
package com.pelretec.consulting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroupManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelretec.AppTestBase;
import com.pelretec.R;
import com.pelretec.constant.ApiConstant;
import com.pelretec.server.Store;
import com.pelretec.ui.MainActivity;
import com.pelretec.ui.bean.EventBusMsg;
import com.pelretec.ui.consulting.hx.ChatActivity;
import com.pelretec.ui.consulting.hx.ChatFragment;
import com.pelretec.ui.consulting.hx.ConversationListFragment;
import com.pelretec.ui.space.student.StudentInfoActivity;
import com.pelretec.ui.space.teacher.TeacherInfoActivity;
import com.pelretec.ui.stu.AdDataActivity;
import com.pelretec.ui.stu.AdPlaneActivity;
import com.pelretec.ui.stu.CUMActivity;
import com.pelretec.ui.stu.MajorProbActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The consulting tab, one-to-one and group chats, a college group's shortcuts. */
public class ChatTest extends AppTestBase {

    static RecyclerView messages(Activity chat) {
        // The message list is the second child of R.id.layout_chat.
        return (RecyclerView) ((ViewGroup) chat.findViewById(R.id.layout_chat)).getChildAt(1);
    }

    /** Of the message showing this text: 0 the avatar, 1 the bubble. */
    static View part(Activity chat, String text, int i) {
        // Finds the row containing the text, then takes its child: 0 for the avatar, 1 for the
        // bubble.
        return ((ViewGroup) row(messages(chat), text)).getChildAt(i);
    }

    static String title(Activity a) {
        return text(a, R.id.tv_title);
    }

    /** The home screen with its conversations listed. */
    static MainActivity conversations(String phone) {
        // The list appears only once the home screen has loaded the tab, so the wait first checks
        // that it exists, then that it has rows.
        MainActivity main = home(phone);
        waitFor(() -> main.findViewById(R.id.conversation_rv) != null
                && main.<RecyclerView>findViewById(R.id.conversation_rv).getChildCount() > 0);
        return main;
    }

    /** Taps the conversation showing this text and opens the chat it starts. */
    static ChatActivity open(MainActivity main, String text) {
        // The wait covers conversations that arrive after the list first shows. The tap's intent
        // is recorded, not acted on, so the chat is launched from it.
        RecyclerView list = main.findViewById(R.id.conversation_rv);
        waitFor(() -> texts(list).contains(text));
        row(list, text).performClick();
        return start(ChatActivity.class, nextStarted());
    }

    /**
     * In these tests chatType 1 is a one-to-one chat, as with im4, and 2 a group, as with 10001 to
     * 10004.
     */
    static ChatActivity chat(String id, int chatType) {
        return start(ChatActivity.class, new Intent().putExtra("conversationId", id).putExtra("chatType", chatType));
    }

    static Store.Message last() {
        return server.store().messages.get(server.store().messages.size() - 1);
    }

    /** Another user's client sends a text over the chat service. */
    static void sendAs(String im, String to, String text) throws Exception {
        // Logs in as im with the password im plus "pass" and pulls accessToken out of the reply
        // with a regular expression. It then posts a one-to-one text with that bearer token and
        // asserts a 200 reply.
        OkHttpClient http = new OkHttpClient();
        MediaType json = MediaType.parse("application/json");
        String base = ApiConstant.BASE_URL + "im-service/";
        String login = http.newCall(new Request.Builder().url(base + "login").post(RequestBody.create(json,
                "{\"username\":\"" + im + "\",\"password\":\"" + im + "pass\"}")).build()).execute().body().string();
        String token = login.replaceAll(".*\"accessToken\":\"([^\"]+)\".*", "$1");
        assertEquals(200, http.newCall(new Request.Builder().url(base + "messages").header("Authorization", "Bearer " + token)
                .post(RequestBody.create(json, "{\"to\":\"" + to + "\",\"chatType\":\"chat\",\"type\":\"txt\",\"text\":\""
                        + text + "\"}")).build()).execute().code());
    }

    /** Long-presses the message showing this text; the menu it pops up, or null. */
    static PopupWindow longPress(Activity chat, String text) {
        // Null means no menu was offered, which the tests use to assert that recall is not
        // allowed.
        part(chat, text, 1).performLongClick();
        PopupWindow menu = latestPopup();
        return menu != null && menu.isShowing() ? menu : null;
    }

    @Test
    public void conversationsAreListedATapOpensTheChatANewMessageShowsOnRefresh() throws Exception {
        MainActivity main = conversations("13800000001");
        RecyclerView list = main.findViewById(R.id.conversation_rv);
        // The list holds 5 items. The six texts checked below may come from the titles and last
        // messages of those items.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("张明同学，志愿填报有问题可以随时问我", "郑州大学招生咨询群",
                "欢迎同学们咨询郑州大学2027年招生政策", "河南大学招生咨询群", "郑州市金水区第一高级中学交流群", "郑州市金水区第一高级中学高三(1)班群")));
        // the one-to-one chat is named after the other person, as its title is
        waitFor(() -> texts(row(list, "张明同学，志愿填报有问题可以随时问我")).contains("王老师"));

        row(list, "河南大学招生咨询群").performClick();
        Intent chat = started(ChatActivity.class);
        assertEquals("10002", chat.getStringExtra("conversationId"));
        assertEquals(2, chat.getIntExtra("chatType", 0));

        // im4 writes to im1, the student logged in here, but the list shows this only after the
        // tab's refresh.
        sendAs("im4", "im1", "明天下午来学校面谈");
        ConversationListFragment tab = (ConversationListFragment) main.getSupportFragmentManager().getFragments().get(0);
        tab.onRefresh();
        waitFor(() -> texts(list).contains("明天下午来学校面谈"));
        // The conversation's row also shows the number 2.
        assertTrue(texts(row(list, "明天下午来学校面谈")).contains("2"));
    }

    @Test
    public void aStudentChatsWithATeacherTextPictureFileRecallAndTheTeacherReadsIt() throws Exception {
        ChatActivity chat = open(conversations("13800000001"), "张明同学，志愿填报有问题可以随时问我");
        waitFor(() -> title(chat).equals("王老师") && texts(messages(chat)).contains("张明同学，志愿填报有问题可以随时问我"));

        say(chat, "请问郑州大学的软件工程专业怎么样");
        // The server stores the text, so the test polls the last stored message, and the lines
        // after it check that it went from im1 to im4.
        waitFor(() -> "请问郑州大学的软件工程专业怎么样".equals(last().text));
        assertEquals("im1", last().from);
        assertEquals("im4", last().to);

        File dir = Files.createTempDirectory("chat").toFile();
        File picture = new File(dir, "score.png");
        // Four bytes are enough, since only their count is checked after the upload.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        chat.findViewById(R.id.extend_item_picture).performClick();
        LocalMedia media = new LocalMedia();
        media.setCompressed(true);
        media.setCompressPath(picture.getPath());
        // The picker's result is handed to the activity as if the picker had returned it.
        result(chat, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        waitFor(() -> "image".equals(last().type) && last().url != null);
        // The stored url serves the uploaded picture back byte for byte, so the same 4 bytes come
        // back.
        assertEquals(4, new OkHttpClient().newCall(new Request.Builder().url(last().url).build()).execute().body().bytes().length);

        // the picker's one video goes as a video (the picker opens once in 800 ms)
        File video = new File(dir, "campus.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        // The wait runs on wall-clock time, not on the looper, because the picker's 800 ms
        // interval is measured in real time.
        long until = System.currentTimeMillis() + 800;
        waitFor(() -> System.currentTimeMillis() > until);
        chat.findViewById(R.id.extend_item_picture).performClick();
        LocalMedia clip = new LocalMedia();
        clip.setMimeType("video/mp4");
        clip.setRealPath(video.getPath());
        clip.setDuration(5000);
        result(chat, PictureSelector.putIntentResult(new ArrayList<>(List.of(clip))));
        waitFor(() -> "campus.mp4".equals(last().fileName));
        assertEquals("video", last().type);

        File file = new File(dir, "plan.txt");
        Files.write(file.toPath(), "2027".getBytes());
        chat.findViewById(R.id.extend_item_file).performClick();
        // The file picker's reply is a file URI, and the message keeps the file's name.
        result(chat, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> "file".equals(last().type) && "plan.txt".equals(last().fileName));
        waitFor(() -> texts(messages(chat)).contains("[文件] plan.txt"));

        PopupWindow menu = longPress(chat, "请问郑州大学的软件工程专业怎么样");
        menu.getContentView().findViewById(R.id.action_chat_recall).performClick();
        waitFor(() -> texts(messages(chat)).contains("im1 撤回了一条消息"));
        assertFalse(texts(messages(chat)).contains("请问郑州大学的软件工程专业怎么样"));
        // Recalling removes the message from the server's store, not just from the view.
        for (Store.Message m : server.store().messages) assertFalse("请问郑州大学的软件工程专业怎么样".equals(m.text));

        // the teacher's client fetches what was sent; a tap on the student's avatar opens the student's profile
        EMClient.getInstance().logout(true);
        ChatActivity teacher = open(conversations("13900000002"), "[文件]");
        waitFor(() -> title(teacher).equals("张明") && texts(messages(teacher)).contains("[文件] plan.txt"));
        part(teacher, "[文件] plan.txt", 0).performClick();
        assertEquals(1, started(StudentInfoActivity.class).getIntExtra("sid", 0));
    }

    @Test
    public void aStudentRecallsOnlyOwnRecentMessagesAndOpensOnlyTeachersSpaces() throws Exception {
        conversations("13800000001");
        // The conversation is opened straight by id, as a one-to-one chat with im4.
        ChatActivity chat = chat("im4", 1);
        waitFor(() -> texts(messages(chat)).contains("张明同学，志愿填报有问题可以随时问我"));
        // No menu opens on the other person's message.
        assertNull(longPress(chat, "张明同学，志愿填报有问题可以随时问我"));
        say(chat, "好的，谢谢王老师");
        // recall is offered once the message is sent (it has its id)
        waitFor(() -> "好的，谢谢王老师".equals(last().text) && texts(messages(chat)).contains("好的，谢谢王老师")
                && EMClient.getInstance().chatManager().getConversation("im4", EMConversation.EMConversationType.Chat, false)
                .getLastMessage().getMsgId() != null);
        PopupWindow menu = longPress(chat, "好的，谢谢王老师");
        assertEquals(List.of("撤回"), texts(menu.getContentView()));
        menu.dismiss();

        // Moving the stored message 3 minutes back makes it too old to recall, and a freshly
        // opened chat then offers no menu.
        last().time -= 3 * 60 * 1000;
        ChatActivity later = chat("im4", 1);
        waitFor(() -> texts(messages(later)).contains("好的，谢谢王老师"));
        assertNull(longPress(later, "好的，谢谢王老师"));

        // a student's own avatar (a student's) opens nothing, a teacher's opens the teacher's space
        part(later, "好的，谢谢王老师", 0).performClick();
        // The second wait is again on wall-clock time: a second passes so that any late launch
        // would be caught by nothingStarted.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
        assertTrue(nothingStarted());
        part(later, "张明同学，志愿填报有问题可以随时问我", 0).performClick();
        assertEquals(4, started(TeacherInfoActivity.class).getIntExtra("tid", 0));
    }

    @Test
    public void aStudentsInputIsHiddenWhileTheGroupIsMuted() {
        // Only group 10003 is muted, and every other group is unmuted.
        for (Store.Group g : server.store().groups) g.allMemberMuted = g.groupId.equals("10003");
        conversations("13800000001");
        ChatActivity chat = chat("10003", 2);
        // While muted, the student sees input_lin in place of the SDK's input menu.
        View input = fragment(chat).chatLayout.getChatInputMenu();
        waitFor(() -> shown(chat, R.id.input_lin));
        assertEquals(View.GONE, input.getVisibility());
        // An unmute event swaps them back without a reload.
        EventBus.getDefault().post(new EventBusMsg("mute", false));
        assertEquals(View.GONE, chat.findViewById(R.id.input_lin).getVisibility());
        assertEquals(View.VISIBLE, input.getVisibility());
    }

    @Test
    public void aStudentInACollegeGroupJumpsToThatCollegesData() throws Exception {
        conversations("13800000001");
        // a class group opened before the first title arrives (the server holds its replies): each bar keeps its own title
        ChatActivity chat, classGroup;
        // Holding the store's lock stops the server from replying, so both chats are opened before
        // either title arrives.
        synchronized (server.store()) {
            chat = chat("10001", 2);
            classGroup = chat("10004", 2);
        }
        waitFor(() -> shown(chat, R.id.student_lin) && title(classGroup).equals("郑州市金水区第一高级中学高三(1)班群"));
        assertEquals("郑州大学招生咨询群", title(chat));
        // The four shortcut buttons map, in order, to the four screens, and each passes the
        // group's college, id 1.
        int[] buttons = {R.id.zygl, R.id.zsjh, R.id.lqsj, R.id.zsjz};
        Class<?>[] screens = {MajorProbActivity.class, AdPlaneActivity.class, AdDataActivity.class, CUMActivity.class};
        for (int i = 0; i < 4; i++) {
            click(chat, buttons[i]);
            assertEquals(1, started(screens[i]).getIntExtra("collegeId", 0));
        }

        // a class group has no shortcuts
        java.lang.reflect.Field refId = ChatFragment.class.getDeclaredField("refId");
        refId.setAccessible(true);
        waitFor(() -> {
            try {
                return refId.getInt(fragment(classGroup)) == 71;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(View.GONE, classGroup.findViewById(R.id.student_lin).getVisibility());
    }

    @Test
    public void aChatWhoseViewIsMadeAgainFollowsTheMuteAndOnceClosedLeavesTheGroupListeners() throws Exception {
        conversations("13800000001");
        // The SDK's group manager keeps its listeners in a private list, and reading it lets the
        // test count the ones the chat adds and removes.
        Field held = EMGroupManager.class.getDeclaredField("listeners");
        held.setAccessible(true);
        List<?> listeners = (List<?>) held.get(EMClient.getInstance().groupManager());
        int before = listeners.size();
        // A controller is built directly so that the test can drive the activity through pause,
        // stop and destroy itself.
        ActivityController<ChatActivity> open = Robolectric.buildActivity(ChatActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), ChatActivity.class).putExtra("conversationId", "10003").putExtra("chatType", 2)).setup();
        ChatActivity chat = open.get();
        // the view goes and comes back while the fragment lives on, as on a back stack
        chat.getSupportFragmentManager().beginTransaction().detach(fragment(chat)).commitNow();
        chat.getSupportFragmentManager().beginTransaction().attach(fragment(chat)).commitNow();
        // The mute still reaches the view made again: input_lin shows.
        EventBus.getDefault().post(new EventBusMsg("mute", true));
        assertTrue(shown(chat, R.id.input_lin));
        // A single listener is added for the open chat, and destroying the activity removes it.
        assertEquals(before + 1, listeners.size());
        open.pause().stop().destroy();
        assertEquals(before, listeners.size());
    }

    static ChatFragment fragment(FragmentActivity chat) {
        // The chat fragment lives in R.id.fl_chat.
        return (ChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.fl_chat);
    }

    /** Types the text and presses 发送. */
    static void say(FragmentActivity chat, String text) {
        // Every touchable Button labelled 发送 under the input's root view is clicked, so a second
        // such button would send twice.
        EditText edit = fragment(chat).chatLayout.getChatInputMenu().getPrimaryMenu().getEditText();
        edit.setText(text);
        for (View v : edit.getRootView().getTouchables())
            if (v instanceof Button && "发送".equals(((Button) v).getText().toString())) v.performClick();
    }
}

