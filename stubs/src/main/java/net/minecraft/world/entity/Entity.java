// Stand-in: no death or spectators.
package net.minecraft.world.entity;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;

public abstract class Entity {
    public int tickCount;
    private final net.minecraft.world.level.Level level;
    private final int id;
    private boolean shiftKeyDown;
    private final java.util.Map<AttachmentType<?>, Object> attachments = new java.util.HashMap<>();

    protected Entity(net.minecraft.world.level.Level level, int id) { this.level = level; this.id = id; }
    public int getId() { return id; }
    public net.minecraft.world.level.Level level() { return level; }
    public boolean isAlive() { return true; }
    public boolean isSpectator() { return false; }
    /**
     * Always false here; Minecraft reads the invisibility flag.
     */
    public boolean isInvisible() { return false; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public <T> T getData(Supplier<AttachmentType<T>> type) { return (T) attachments.computeIfAbsent(type.get(), key -> type.get().defaultValueSupplier().get()); }
    public <T> T setData(Supplier<AttachmentType<T>> type, T data) { return (T) attachments.put(type.get(), data); }
}
