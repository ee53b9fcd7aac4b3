/*
 * Wraps a no-argument callback so that a layout event can trigger it. A null callback makes
 * execute do nothing.
 */
package me.goldze.mvvmhabit.binding.command;

/**
 * 绑定到xml事件上的命令，执行时回调构造时传入的BindingAction
 */
public class BindingCommand<T> {
    private BindingAction execute;

    /**
     * @param execute 触发命令时的回调
     */
    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    /**
     * 执行BindingAction命令
     */
    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
