/*
 * Turns the JSON payload of a push notification into a PushNotificationVM and picks how to read
 * the fields from the NotificationType. parse creates one empty view model, parses the string,
 * then passes both to one of four private readers; each reader fills fields and returns that same
 * object. The result is null for UPDATE and NOT_MAPPED, for transaction actions outside the listed
 * cases, and whenever the JSON is malformed or a required key is missing. The getString, getInt
 * and getJSONObject calls throw JSONException in those cases, and parse catches it.
 */
package com.elbelia.fjb.service.fcm;

import com.elbelia.core.enums.TransactionAction;
import com.elbelia.fjb.data.model.PushNotificationVM;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushNotificationParser {

    public static PushNotificationVM parse(NotificationType notificationType, String stringJson) {
        PushNotificationVM pushNotificationVM = new PushNotificationVM();
        try {
            // A malformed string throws JSONException here and goes to the catch, so parse returns
            // null.
            JSONObject jsonJSONObject = new JSONObject(stringJson);
            switch (notificationType) {
                case TRANSACTION:
                    return parseTransaction(pushNotificationVM, jsonJSONObject);
                case PM:
                    return parsePmNotification(pushNotificationVM, jsonJSONObject);
                case COMPLAINT_DISCUSSION:
                    return parseComplaintDiscussion(pushNotificationVM, jsonJSONObject);
                case FEEDBACK_RECEIVED:
                    return parseFeedbackReceived(pushNotificationVM, jsonJSONObject);
                // UPDATE and NOT_MAPPED break out of the switch and reach the final return null.
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached on a parse failure or an unhandled type, so callers must check the result for
        // null.
        return null;
    }

    private static PushNotificationVM parseTransaction(PushNotificationVM pushNotificationVM,
                                                       JSONObject jsonJSONObject) throws JSONException {
        // The action_id decides the branch below. The transaction id on the model comes from the
        // resolved TransactionAction, not straight from the JSON. Title and count are set before
        // the switch.
        TransactionAction transactionAction = TransactionAction.getInstance(jsonJSONObject.getString("action_id"));
        pushNotificationVM.setTitle(jsonJSONObject.getString("id"));
        pushNotificationVM.setTransactionId(transactionAction.getId());
        pushNotificationVM.setCount(jsonJSONObject.getInt("total_notification"));

        // Each group reads a different nested object: "offer" for the negotiation actions,
        // "invoice" for the buy-now, payment and order actions, and "case" for the case actions.
        // In every group the pm id is that object's "id" and the deeplink is the item title.
        switch (transactionAction) {
            case NEGO_CREATED:
            case NEGO_APPROVED:
            case NEGO_REJECTED: {
                JSONObject offerJsonObject = jsonJSONObject.getJSONObject("offer");
                pushNotificationVM.setPmId(offerJsonObject.getString("id"));
                pushNotificationVM.setDeeplink(offerJsonObject.getJSONObject("item").getString("title"));
                return pushNotificationVM;
            }

            case BUY_NOW_APPROVED:
            case BUY_NOW_REJECTED:
            case BUY_NOW_HERCULES_CONFIRMATION:
            case PAYMENT_REMINDER:
            case TRANSACTION_FINISHED:
            case ORDER_SENT:
            case PAYMENT_VERIFIED_HERCULES: {
                JSONObject invoiceJsonObject = jsonJSONObject.getJSONObject("invoice");
                pushNotificationVM.setPmId(invoiceJsonObject.getString("id"));
                pushNotificationVM.setDeeplink(invoiceJsonObject.getJSONObject("item").getString("title"));
                return pushNotificationVM;
            }

            case CASE_SENT:
            case CASE_FINISHED_REFUND:
            case CASE_FINISHED_RELEASE: {
                JSONObject invoiceJsonObject = jsonJSONObject.getJSONObject("case");
                pushNotificationVM.setPmId(invoiceJsonObject.getString("id"));
                // For cases the item sits one level deeper, under the case's own "invoice" object.
                pushNotificationVM.setDeeplink(invoiceJsonObject.getJSONObject("invoice").getJSONObject("item").getString("title"));
                return pushNotificationVM;
            }

            default:
                // Any other action returns null, and the model already filled with title,
                // transaction id and count is dropped.
                return null;
        }
    }

    private static PushNotificationVM parsePmNotification(PushNotificationVM pushNotificationVM, JSONObject jsonJSONObject) throws JSONException {
        pushNotificationVM.setTitle(jsonJSONObject.getString("pm_id"));
        pushNotificationVM.setPmId(jsonJSONObject.getString("folder_id"));
        // Joins sender and subject; for example, sender "u1" and subject "hi" give "u1 : hi".
        pushNotificationVM.setDeeplink(String.format("%s : %s", jsonJSONObject.getString("sender_username"),
                jsonJSONObject.getString("subject")));
        return pushNotificationVM;
    }

    private static PushNotificationVM parseComplaintDiscussion(PushNotificationVM pushNotificationVM, JSONObject jsonJSONObject) throws JSONException {
        // No pm id is set here; only the title and the joined sender and message.
        pushNotificationVM.setTitle(jsonJSONObject.getString("case_id"));
        pushNotificationVM.setDeeplink(String.format("%s : %s", jsonJSONObject.getString("discussion_sender"),
                jsonJSONObject.getString("discussion_message")));
        return pushNotificationVM;
    }

    private static PushNotificationVM parseFeedbackReceived(PushNotificationVM pushNotificationVM, JSONObject jsonJSONObject) throws JSONException {
        // The invoice id becomes the title. The deeplink joins the response label with the invoice
        // item's title as "label : title".
        JSONObject invoiceJSONObject = jsonJSONObject.getJSONObject("invoice");
        pushNotificationVM.setTitle(invoiceJSONObject.getString("id"));
        pushNotificationVM.setDeeplink(String.format("%s : %s",
                jsonJSONObject.getJSONObject("response").getString("label"),
                invoiceJSONObject.getJSONObject("item").getString("title")));
        return pushNotificationVM;
    }
}
