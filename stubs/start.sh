#!/usr/bin/env bash
# Prepares what the service and its tests need beside MariaDB and Redis:
#  - the licence dongle stand-in (stubs/dongle.c), built and placed where the code loads the dongle readers;
#  - Debian's ffmpeg at the path the code runs (<working dir>/tempFolder/ffmpeg/ffmpeg64.exe);
#  - the HTTP stand-ins: file server (9091), device access server (9092), weather service (9093),
#    each started in the background unless its port already answers; their output goes to stubs/<name>.out.
set -euo pipefail
cd "$(dirname "$0")/.."

bash stubs/build-dongle.sh
mkdir -p tempFolder/ffmpeg
ln -sf "$(command -v ffmpeg)" tempFolder/ffmpeg/ffmpeg64.exe

up() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
start() {
  local port=$1 name=$2; shift 2
  up "$port" || nohup java "stubs/$name.java" "$port" "$@" > "stubs/$name.out" 2>&1 &
}
start 9091 FileServer stubs/files
start 9092 DasServer stubs/das-commands.log
start 9093 WeatherServer
for port in 9091 9092 9093; do
  for i in $(seq 60); do up "$port" && break; sleep 1; done
  up "$port" || { echo "stand-in on port $port did not start" >&2; exit 1; }
done
echo "stand-ins ready"
