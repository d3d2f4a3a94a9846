/*
 * Pairs a string key with an ApprovalStatus and acts as a value key: equality and hashing use both
 * parts. The int constructor converts the id through ApprovalStatus.getInstance and then delegates
 * to the other constructor.
 */
package app.feed;

import app.util.ObjectUtils;
import com.elbelia.core.enums.ApprovalStatus;

public class ForumKey {
    private String         key;
    private ApprovalStatus type;

    public ForumKey(String key, int typeId) {
        this(key, ApprovalStatus.getInstance(typeId));
    }

    public ForumKey(String key, ApprovalStatus type) {
        this.key = key;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    /**
     * Requires the exact class ForumKey, so subclass instances never match; key is compared before
     * type.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null) {
            Class<?> valueCls = o.getClass();
            if(ForumKey.class == valueCls) {
                ForumKey forumKey = (ForumKey)o;
                return !ObjectUtils.safeEquals(this.key, forumKey.key) ? false : ObjectUtils.safeEquals(this.type, forumKey.type);
            }
        }
        return false;
    }

    public int hashCode() {
        int result = this.key != null ? this.key.hashCode() : 0;
        result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
        return result;
    }
}
