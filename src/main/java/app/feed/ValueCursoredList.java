/*
 * Extends CursoredList with one extra value of type V, read from JSON under the Gson key aa. The
 * builder copies items into a new ArrayList, with null giving an empty one, and the public
 * constructor passes them and the name to CursoredList. The value is kept as given and may be
 * null.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ValueCursoredList<T, V> extends CursoredList<T> {

    @SerializedName("aa")
    private V value;

    public ValueCursoredList(ValueCursoredListBuilder<T, V> builder) {
        super(builder.items, builder.name);
        this.value = builder.value;
    }

    public V getValue() {
        return value;
    }

    public static class ValueCursoredListBuilder<T, V>{
        private List<T> items;
        private String name;
        private V value;

        public ValueCursoredListBuilder(String name, List<T> items, V value){
            this.items = new ArrayList<>();
            this.name = name;
            this.value = value;
            if(items != null){
                this.items.addAll(items);
            }
        }

        public ValueCursoredList<T ,V> build(){
            return new ValueCursoredList<>(this);
        }
    }
}
