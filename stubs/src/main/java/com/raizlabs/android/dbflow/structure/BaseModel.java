// Stand-in for DBFlow (served by no registry here): a model that saves itself through its table's adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class BaseModel {

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> modelAdapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }

    /** Updates this model's row when it is stored, else inserts it, on its table's database. */
    public boolean save() {
        return modelAdapter().save(this);
    }

    public boolean save(DatabaseWrapper databaseWrapper) {
        return modelAdapter().save(this, databaseWrapper);
    }
}
