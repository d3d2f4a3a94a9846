/*
 * Maps a list position to a verification channel: 0 gives PHONE, and every other value, negatives
 * included, gives EMAIL. The single instance is created in the static block.
 */
package contact;

import com.elbelia.core.enums.VerificationChannel;

import org.jetbrains.annotations.NotNull;

public final class ContactTypeProvider {

    @NotNull
    public static final ContactTypeProvider INSTANCE;

    @NotNull
    public final VerificationChannel getContactType(int position) {
        return position == 0 ? VerificationChannel.PHONE : VerificationChannel.EMAIL;
    }

    private ContactTypeProvider() {
    }

    static {
        ContactTypeProvider instance = new ContactTypeProvider();
        INSTANCE = instance;
    }
}
