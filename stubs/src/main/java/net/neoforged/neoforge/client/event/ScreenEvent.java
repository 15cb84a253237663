// Stand-in.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public abstract class ScreenEvent extends net.neoforged.bus.api.Event {
    public abstract static class KeyPressed extends ScreenEvent {
        public static class Pre extends KeyPressed implements net.neoforged.bus.api.ICancellableEvent {
            private final AbstractContainerScreen<?> screen;
            private final int keyCode;

            public Pre(AbstractContainerScreen<?> screen, int keyCode, int scanCode, int modifiers) { this.screen = screen; this.keyCode = keyCode; }
            public AbstractContainerScreen<?> getScreen() { return screen; }
            public int getKeyCode() { return keyCode; }
            /**
             * Always 0 here; NeoForge returns the scan code it was given.
             */
            public int getScanCode() { return 0; }
        }
    }
}
