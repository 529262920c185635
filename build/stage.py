#!/usr/bin/env python3
"""Developer tool (errors of each round are kept in target/stage-errors.txt) for the staged build: compiles, and moves every source file that fails to compile into
build/excluded.txt, round after round, until the rest compiles. `--retry` first takes every listed file
back in (to see which of them compile now). Run from the project root: python3 build/stage.py [--retry]
"""
import os, re, subprocess, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(BASE, "build/excluded.txt")
ERR = re.compile(r"(?:file://)?%s/target/src-filtered/([^:\[]+\.(?:kt|java))" % re.escape(BASE))


def read():
    return [l.strip() for l in open(LIST) if l.strip()] if os.path.exists(LIST) else []


def write(items):
    with open(LIST, "w") as f:
        f.write("".join(sorted(set(i + "\n" for i in items))))


if "--retry" in sys.argv:
    write([])
LOG = os.path.join(BASE, "target/stage-errors.txt")
os.makedirs(os.path.dirname(LOG), exist_ok=True)
open(LOG, "w").close()
for round_ in range(60):
    r = subprocess.run(["mvn", "-B", "-o", "-q", "compile"], cwd=BASE, capture_output=True, text=True)
    out = r.stdout + r.stderr
    if r.returncode == 0:
        print("compiles; excluded:", len(read()))
        break
    bad = {m.group(1) for line in out.splitlines() if "ERROR" in line for m in ERR.finditer(line)}
    bad = {b for b in bad if os.path.exists(os.path.join(BASE, "src/main/java", b))}
    with open(LOG, "a") as log:
        lines = out.splitlines()
        for i, l in enumerate(lines):
            if "ERROR" in l and ERR.search(l):
                log.write("round %d: %s\n" % (round_, l))
                for d in lines[i + 1:i + 3]:
                    if d.strip().startswith(("symbol", "location", "required", "found", "reason")):
                        log.write("    " + d.strip() + "\n")
    if not bad:
        sys.stdout.write(out[-4000:])
        sys.exit("build fails outside src/main/java")
    write(read() + sorted(bad))
    print("round", round_, "excluded +%d" % len(bad), "total", len(read()), flush=True)
