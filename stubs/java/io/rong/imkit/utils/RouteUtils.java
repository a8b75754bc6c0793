// Stand-in for RongCloud IMKit (not served): opens the conversation screen, or the subclass the app
// registered for it.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;

import io.rong.imkit.conversation.RongConversationActivity;
import io.rong.imlib.model.ConversationIdentifier;

public final class RouteUtils {
    /** Intent extras read by RongConversationActivity. */
    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TARGET_ID = "targetId";
    private static final Map<RongActivityType, Class<? extends Activity>> ACTIVITIES = new EnumMap<>(RongActivityType.class);

    public enum RongActivityType {
        ConversationActivity
    }

    private RouteUtils() {
    }

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activityClass) {
        ACTIVITIES.put(type, activityClass);
    }

    /**
     * disableSystemEmoji is ignored by this stub, while IMKit passes it on to the conversation
     * screen.
     */
    public static void routeToConversationActivity(Context context, ConversationIdentifier conversation,
                                                   boolean disableSystemEmoji, Bundle bundle) {
        Class<? extends Activity> target = ACTIVITIES.get(RongActivityType.ConversationActivity);
        Intent intent = new Intent(context, target != null ? target : RongConversationActivity.class);
        intent.putExtra(CONVERSATION_TYPE, conversation.getType().name());
        intent.putExtra(TARGET_ID, conversation.getTargetId());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
