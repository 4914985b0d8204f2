package com.selrelix.fastlane.bowser.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.model.ModelChatBotCommMsg;
import com.selrelix.fastlane.bowser.network.model.ModelResponse;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.bowser.BowserServer;

/** The home's chatbot tile (Fragment_ChatBotCommunication with ChatBotCommAdapter). */
@RunWith(RobolectricTestRunner.class)
public class ChatBotTest {

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    /** With location allowed, the chat saves the device's location, registers the user (chatbot_user_details),
     * greets with options, and answers the option picked. */
    @Test
    public void chatBotGreetsWithOptionsAndAnswersThePickedOne() {
        Context context = SignedInHome.start();
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.1136);
        here.setLongitude(72.8697);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Fragment_Home home = SignedInHome.home();
        FragmentActivity activity = home.getActivity();
        home.getView().findViewById(R.id.llChatBot).performClick();
        Fragment_ChatBotCommunication chat = SignedInHome.screen(activity, Fragment_ChatBotCommunication.class);

        View greeting = SignedInHome.waitFor(() -> DeviceMaps.row(chat.rvMessage, 0));
        assertEquals("\nHello Ravi, how can I help you?", SignedInHome.text(greeting, R.id.tvMsgBot));
        assertEquals(BowserServer.api().users.get(BowserServer.SEED_MOBILE).chatId,
                SaveUtils.getStringValue(SaveUtils.preferenceName, activity, "chatCotChatID", null));
        assertEquals("19.1136", SaveUtils.getStringValue(SaveUtils.preferenceName, activity, "chatCotLat", null));
        assertEquals("72.8697", SaveUtils.getStringValue(SaveUtils.preferenceName, activity, "chatCotLng", null));
        RadioGroup options = greeting.findViewById(R.id.llr);
        assertEquals(3, options.getChildCount());
        List<Integer> inserted = new ArrayList<>();
        chat.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        options.getChildAt(1).performClick();

        View answer = SignedInHome.waitFor(() -> DeviceMaps.row(chat.rvMessage, 2));
        assertEquals("Wallet balance", SignedInHome.text(DeviceMaps.row(chat.rvMessage, 1), R.id.tvMsgUser));
        assertEquals(View.GONE, DeviceMaps.row(chat.rvMessage, 1).findViewById(R.id.tvdailup).getVisibility()); // no "Dial" under it
        assertTrue(SignedInHome.text(answer, R.id.tvMsgBot).startsWith("\nYour wallet balance is Rs. "));
        assertEquals(1, ((RadioGroup) answer.findViewById(R.id.llr)).getChildCount());
        assertEquals(List.of(1, 2), inserted); // the list is told of the user's row and the reply
    }

    /** A tap whose request fails shows the error and leaves the options to be tapped again. */
    @Test
    public void anOptionWhoseRequestFailsCanBeTappedAgain() {
        Fragment_ChatBotCommunication chat = openChat();
        RadioGroup options = SignedInHome.waitFor(() -> DeviceMaps.row(chat.rvMessage, 0)).findViewById(R.id.llr);
        BowserServer.stop(); // the network is gone
        options.getChildAt(1).performClick();

        SignedInHome.dialogWith("Request timed out").dismiss();
        assertTrue(options.getChildAt(1).isEnabled());
        options.getChildAt(1).performClick();
        SignedInHome.waitFor(() -> chat.adapter.getItemCount() == 3); // sent again: a second "Wallet balance" row
    }

    /** A bot line asking for a rating opens the rating dialog once, not again when the list binds the line again. */
    @Test
    public void aRatingLineOpensTheRatingDialogOnce() {
        Fragment_ChatBotCommunication chat = openChat();
        SignedInHome.waitFor(() -> DeviceMaps.row(chat.rvMessage, 0));
        chat.alMessageF.add(new ModelChatBotCommMsg("\nHow was your delivery?", "bot", "", "true", "", ""));
        chat.adapter.notifyItemInserted(1);
        DeviceMaps.row(chat.rvMessage, 1);
        chat.adapter.notifyDataSetChanged(); // every row is bound again, as when scrolled back into view
        DeviceMaps.row(chat.rvMessage, 1);

        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.txtRate) != null).count());
    }

    /** A reply such as the rating's feedback reply (ModelResponse) reads an array under d3 as Retrofit's Gson builds it. */
    @Test
    public void aReplyWithAnArrayUnderD3IsRead() {
        ModelResponse reply = new Gson().fromJson("{\"status\":\"00\",\"message\":\"Thanks\",\"d3\":[{\"id\":\"1\"},\"two\"]}", ModelResponse.class);

        assertEquals("Thanks", reply.getMsg());
        assertEquals("[{\"id\":\"1\"},\"two\"]", reply.getD3().toString());
    }

    private static Fragment_ChatBotCommunication openChat() {
        SignedInHome.start();
        Fragment_Home home = SignedInHome.home();
        home.getView().findViewById(R.id.llChatBot).performClick();
        return SignedInHome.screen(home.getActivity(), Fragment_ChatBotCommunication.class);
    }

    /** The FAQ screen's chat button (FragmentChatBot) opens the chat page of the server in the setting. */
    @Test
    public void helpsChatButtonOpensTheChatPage() {
        SignedInHome.start();
        Fragment_Home home = SignedInHome.home();
        Fragment_help screen = SignedInHome.openChild(home, home.listDrawerHeader.indexOf("HELP & SUPPORT"), 3, Fragment_help.class);
        screen.fabChatBot.performClick();
        FragmentChatBot chat = SignedInHome.screen(home.getActivity(), FragmentChatBot.class);

        assertEquals(ConstantDeclaration.serverBase + "s/fasty-dev", shadowOf(chat.webView).getLastLoadedUrl());
    }
}
