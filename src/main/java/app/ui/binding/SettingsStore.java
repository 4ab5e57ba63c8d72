/*
 * Holds two untyped values plus an int kind. The Context constructor sets kind 1 and opens a
 * SharedPreferences file, which getDataSourceOrigin reads, returning 20 when no dataSourceOrigin
 * key is stored. The other constructor stores its arguments as given, and a() casts them to id0
 * and ye1 to build a cd0.
 */
package app.ui.binding;

import android.content.Context;
import android.content.SharedPreferences;

import j5.cd0;
import j5.gl2;
import j5.id0;
import j5.of1;
import j5.ou0;
import j5.w7_2;
import j5.ye1;

public final class SettingsStore implements ou0, ye1 {
  public final Object preferencesName;

  public final Object preferences;

    public final int kind;

    /**
     * Opens the "globalPreferences" file in MODE_PRIVATE. preferencesName then holds a
     * String.
     */
    public SettingsStore(Context context) {
        this.kind = 1;
        this.preferencesName = "globalPreferences";
        this.preferences = context.getSharedPreferences("globalPreferences", Context.MODE_PRIVATE);
    }

    public SettingsStore(Object preferencesName, int kind, Object preferences) {
        this.kind = kind;
        this.preferencesName = preferencesName;
        this.preferences = preferences;
    }


    @Override
    public final void f(Object obj) {
        // Both branches only cast obj to gl2, so a non-null value of another type throws
        // ClassCastException whatever kind is.
        switch (kind) {
            case 3:
                gl2 value = (gl2) obj;
                return;

            default:
                gl2 otherValue = (gl2) obj;
                return;
        }
    }


    public final int getDataSourceOrigin() {
        return ((SharedPreferences) preferences).getInt("dataSourceOrigin", 20);
    }

    @Override
    public final of1 a() {
        return new cd0(((id0) this.preferencesName).o, ((ye1) this.preferences).a(), ((id0) this.preferencesName).B, ((id0) this.preferencesName).C, (id0) this.preferencesName, new w7_2(1, (id0) this.preferencesName));
    }

}
