// Stand-in for the host's GameEvent: the entity-damage event the guardians emit.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent f_223706_ = new GameEvent();
}
