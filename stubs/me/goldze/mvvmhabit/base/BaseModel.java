// Stand-in for the MVVMHabit library's BaseModel, written from this app's callers.
package me.goldze.mvvmhabit.base;

public class BaseModel {
}
