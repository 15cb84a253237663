// Stand-in.
package net.minecraft.network;

public class RegistryFriendlyByteBuf {
    private final io.netty.buffer.ByteBuf source = io.netty.buffer.Unpooled.buffer();

    public RegistryFriendlyByteBuf writeByte(int value) { source.writeByte(value); return this; }
    public RegistryFriendlyByteBuf writeBoolean(boolean value) { source.writeBoolean(value); return this; }
    public byte readByte() { return source.readByte(); }
    public boolean readBoolean() { return source.readBoolean(); }

    public RegistryFriendlyByteBuf writeVarInt(int value) {
        for (; (value & -128) != 0; value >>>= 7) source.writeByte(value & 127 | 128);
        source.writeByte(value);
        return this;
    }

    /**
     * No five-byte limit here; Minecraft throws on an overlong VarInt.
     */
    public int readVarInt() {
        int value = 0, shift = 0;
        for (byte part = -1; part < 0; shift += 7) value |= ((part = source.readByte()) & 127) << shift;
        return value;
    }
}
