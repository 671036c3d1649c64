// Stand-in for Forge's ExistingFileHelper: handed to providers; keeps nothing.
package net.minecraftforge.common.data;

public class ExistingFileHelper {
}
