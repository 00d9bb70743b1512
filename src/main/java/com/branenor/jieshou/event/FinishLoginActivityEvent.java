/*
 * Empty marker event; LoginViewModel finishes its screen when one arrives on RxBus.
 */
package com.branenor.jieshou.event;

public class FinishLoginActivityEvent {
}
