// Stand-in for the host's EntityDataAccessor: the id of a synced value within its entity class.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
