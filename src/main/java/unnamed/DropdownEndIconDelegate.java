/*
 * An fdt delegate whose only override, i(), passes f.d to exi.p; everything else comes from fdt.
 */
package unnamed;

final class DropdownEndIconDelegate extends fdt {
    public DropdownEndIconDelegate(fds textInputLayout) {
        super(textInputLayout);
    }

    @Override // unnamed.fdt
    public final void i() {
        exi.p(this.f.d);
    }
}
