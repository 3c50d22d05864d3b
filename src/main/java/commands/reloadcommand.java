/*
 * Counts down to a server reload when run without arguments: a repeating sync task ticks each
 * second, broadcasts the remaining seconds with a ping sound, and then calls Bukkit.reload(). The
 * task id and the counter are fields that onCommand and the task share.
 */
package commands;

import main.PLobby;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class reloadcommand implements CommandExecutor { 

    int taskId;
    public int countdown = 11;
    private PLobby plugin;
    public reloadcommand(PLobby plugin) {
            this.plugin = plugin;
    }
	
            public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
                if (args.length == 1) {
                    sender.sendMessage("§a[PLobby]§cVerwende: /setjumpmap <Wood | Wood2> ");
                } else if (args.length == 0) {
                    taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
                        @Override
                        public void run() {
                            // From 11 the first tick gives 10, so 10 and then 5 to 1 are
                            // announced, while 9 to 6 stay silent.
                            countdown = countdown - 1;
                            if (countdown == 0) {
                                Bukkit.getScheduler().cancelTask(taskId);
                                Bukkit.reload();
                                // Reset before the check below, so the zero tick announces nothing
                                // and a later run starts from 11 again.
                                countdown = 11;
                            }
                            if (countdown == 10 || countdown <= 5) {
                                Bukkit.broadcastMessage("§a[PLobby] §bReload §c" + countdown);
                                for (Player spieler : Bukkit.getOnlinePlayers()) {
                                    spieler.playSound(spieler.getLocation(), Sound.NOTE_PLING, 3, 2);
                                }
                            }
                        }
                    }, 20L, 20L);
                }
                    return true;
            		
            }
        }
