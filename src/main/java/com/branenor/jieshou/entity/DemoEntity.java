/*
 * Wraps a list of items, each an id and name pair that can travel in a Parcel.
 */
package com.branenor.jieshou.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DemoEntity {
    private List<ItemsEntity> items;

    public List<ItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public static class ItemsEntity implements Parcelable {
        /**
         * Rebuilds an item by reading id and then name, the order writeToParcel writes them in;
         * swapping either side would misread the data.
         */
        public static final Creator<ItemsEntity> CREATOR = new Creator<ItemsEntity>() {
            @Override
            public ItemsEntity createFromParcel(Parcel in) {
                ItemsEntity item = new ItemsEntity();
                item.id = in.readInt();
                item.name = in.readString();
                return item;
            }

            @Override
            public ItemsEntity[] newArray(int size) {
                // Gives Parcel an empty array of the requested size to fill.
                return new ItemsEntity[size];
            }
        };
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            // Zero, because an item carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order must stay in step with createFromParcel.
            dest.writeInt(id);
            dest.writeString(name);
        }
    }
}
