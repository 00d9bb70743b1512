// Stand-in for MVVMHabit's BaseModel.
package me.goldze.mvvmhabit.base;

public class BaseModel {
}
